/*
 * Builds the home search header and attaches it to the toolbar: a search box, a category button, a
 * message button and an optional logo. The constructor inflates the header straight away, so the
 * views exist before any setter is called. The message icon's red dot comes from a static flag
 * shared by all instances and the static helpers. setMessageTimeStamp works out the flag, and a
 * tap on the message button clears it and records the tap. Server config supplies the preset
 * search word, button visibility, logo URL and message route through setters.
 */
package com.module.store.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.BuriedPointCount;
import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.PresetWordBean;
import com.module.store.product.classify.ProductClassifyActivity;
import com.module.store.product.search.ProductSeachActivity;
import com.module.user.more.helper.MoreMessageRedPointHelper;
import com.ui.title.ToolBarTitleView;

public class HomeToolBarHolder {
    private static final String MAIN_CHANNEL = "xyyp";
    public static final String MESSAGE_TIMESTAMP_KEY = "messageTimeStampKey";
    /**
     * Inputs accepted by setRedMessage; any other value leaves the icon as it is.
     */
    private static final int SHOW_MESSAGE_ZERO = 0;
    private static final int SHOW_MESSAGE_ONE = 1;

    Page page;

    private TextView searchBar;
    private ImageView ivMessages;
    private ImageView ivClassfiy;
    private ImageView titleLogoIv;
    private View vBlock;
    /**
     * Static so that setMessageState and handleRedPointClick, called without an instance, see the
     * same state as the header.
     */
    private static boolean showRedPoint;

    private PresetWordBean presetWord;

    private String messageCenterJump;

    /**
     * The header is inflated here, so its view fields are set as soon as the holder exists.
     */
    public HomeToolBarHolder(Page page, ToolBarTitleView titleBar) {
        this.page = page;
        titleBar.showBottomLine();
        titleBar.addCustomHeader(homeSearchTitle());
    }

    public void onResumeMessageState() {
        setMessageState(ivMessages);
    }

    /**
     * Redraws the icon from the shared flag without working it out again; onResumeMessageState
     * uses it when the screen comes back.
     */
    public static void setMessageState(ImageView ivMessages) {
        if (showRedPoint) {
            ivMessages.setImageResource(R.drawable.ic_title_news_red);
        } else {
            ivMessages.setImageResource(R.drawable.ic_title_news);
        }
    }

    public void setMessageTimeStamp(String messageTimeStamp) {
        // The helper decides from the stored key and the new timestamp whether the dot shows, and
        // the result is kept in the shared flag.
        showRedPoint = MoreMessageRedPointHelper.showRedPointState(page.context(), MESSAGE_TIMESTAMP_KEY, messageTimeStamp);
        if (showRedPoint) {
            ivMessages.setImageResource(R.drawable.ic_title_news_red);
        } else {
            ivMessages.setImageResource(R.drawable.ic_title_news);
        }
    }

    /**
     * Sets the icon directly and leaves the shared flag unchanged, so a later onResumeMessageState
     * can restore the flag's state.
     */
    public void setRedMessage(int showRedMessage) {
        switch (showRedMessage) {
            case SHOW_MESSAGE_ZERO:
                ivMessages.setImageResource(R.drawable.ic_title_news);
                break;
            case SHOW_MESSAGE_ONE:
                ivMessages.setImageResource(R.drawable.ic_title_news_red);
                break;
        }
    }

    /**
     * Clears the dot on screen and in the shared flag, then records under the timestamp key that
     * the dot was touched.
     */
    public static void handleRedPointClick(Page page, ImageView ivMessages) {
        ivMessages.setImageResource(R.drawable.ic_title_news);
        showRedPoint = false;
        MoreMessageRedPointHelper.setTouchedShowRecordRedDot(page.context(), MESSAGE_TIMESTAMP_KEY, true);
    }

    /**
     * Besides building the view, this assigns every view field; click handlers read presetWord and
     * messageCenterJump at click time, not at build time.
     */
    public View homeSearchTitle() {
        View inflate = View.inflate(page.context(), R.layout.store_home_seach_title, null);
        // Fixed height of 45dp, converted to pixels for the current screen density.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtil.dip2px(page.context(), 45)));
        searchBar = (TextView) inflate.findViewById(R.id.home_search_title_tv);
        ivMessages = (ImageView) inflate.findViewById(R.id.home_search_title_news_iv);
        ivClassfiy = (ImageView) inflate.findViewById(R.id.home_search_title_classfiy_iv);
        titleLogoIv = (ImageView) inflate.findViewById(R.id.home_search_title_logo);
        vBlock = inflate.findViewById(R.id.home_search_title_block);

        setWeexEnter(inflate);

        inflate.findViewById(R.id.home_search_title_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(page.context(), ProductSeachActivity.class);
                // presetWord is null until setPresetWord is called, and it is passed on as it is.
                intent.putExtra("PRESET_WORD_KEY", presetWord);
                page.activity().startActivity(intent);
            }
        });

        inflate.findViewById(R.id.home_search_title_classfiy_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_home_sort, null, null, "");
                Intent intent = new Intent(page.context(), ProductClassifyActivity.class);
                intent.putExtra("PRESET_WORD_KEY", presetWord);
                page.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.home_search_title_news_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_home_message, null, null, "");
                handleRedPointClick(page, ivMessages);
                // Routes to whatever setMessageCenterJump last stored; before that call the route
                // is null.
                new CommandRequest<>(messageCenterJump).setPage(page).router();
            }
        });

        return inflate;
    }

    private void setWeexEnter(View inflate) {
    }

    /**
     * A null word, or one with an empty name, keeps the current search text. Only the value 1
     * shows a button.
     */
    public void setPresetWord(PresetWordBean presetWordBean, int showClassify, int showMessage) {
        this.presetWord = presetWordBean;
        if (presetWord != null && !TextUtils.isEmpty(presetWord.getName())) {
            searchBar.setText(presetWord.getName());
        }

        if (ivClassfiy != null) ivClassfiy.setVisibility(showClassify == 1 ? View.VISIBLE : View.GONE);
        if (ivMessages != null) ivMessages.setVisibility(showMessage == 1 ? View.VISIBLE : View.GONE);
        // The spacer is shown only when both buttons are hidden, for example with showClassify 0
        // and showMessage 0.
        if (vBlock != null) vBlock.setVisibility((showClassify == 1 || showMessage == 1) ? View.GONE : View.VISIBLE);
    }

    public void setMessageCenterJump(String messageCenterJump) {
        this.messageCenterJump = messageCenterJump;
    }

    public void setTitleLogoUrl(String url) {
        // A blank or null URL hides the logo rather than clearing the image.
        if (!StringUtil.isBlank(url)) {
            titleLogoIv.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageView(page,url, titleLogoIv);
        } else {
            titleLogoIv.setVisibility(View.GONE);
        }
    }


}
