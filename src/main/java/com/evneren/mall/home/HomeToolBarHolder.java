/*
 * Builds the home screen's custom title header, which holds a search bar, a category button and a
 * message icon, and routes taps to the search screen, the category screen or a message command.
 * The message red-dot state lives in the static showRedPoint, which is shared by every instance
 * and by the static helpers: setMessageTimeStamp sets it, handleRedPointClick clears it, and
 * setMessageState redraws any icon from it. The constructor inflates the header, so the views
 * exist before setPresetWord or setMessageTimeStamp are called.
 */
package com.evneren.mall.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.repository.http.entity.app.PresetWordBean;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.utils.ConvertUtil;
import com.welriza.framework.Page;
import com.evneren.mall.mine.helpe.MoreMessageRedPointHelper;
import com.evneren.mall.product.classify.ProductClassifyActivity;
import com.evneren.mall.product.seach.ProductSeachActivity;

public class HomeToolBarHolder {

    /**
     * Key passed to the red-dot helper when it evaluates and records the message timestamp.
     */
    public static final String MESSAGE_TIMESTAMP_KEY = "messageTimeStampKey";

    private ImageView ivMessages;
    private Page page;
    private TextView searchBar;
    private String specificCode;
    private PresetWordBean presetWord;
    /**
     * Static, so the dot state outlives one holder and is visible to setMessageState wherever it
     * is called.
     */
    private static boolean showRedPoint;

    public HomeToolBarHolder(Page page, ToolBarTitleView titleBar) {
        this.page = page;
        titleBar.showBottomLine();
        titleBar.addCustomHeader(homeSearchTitle());
    }

    /**
     * Redraws this holder's icon from the shared flag, for example after another caller has
     * cleared it.
     */
    public void onResumeMessageState() {
        setMessageState(ivMessages);
    }

    /**
     * 设置消息状态
     */
    public static void setMessageState(ImageView ivMessages) {
        int msgIcon = R.drawable.icon_title_news;
        ivMessages.setImageResource(!showRedPoint ? msgIcon : R.drawable.icon_title_news_red);
    }


    public void setMessageTimeStamp(String messageTimeStamp) {
        int msgIcon = R.drawable.icon_title_news;
        // The helper's answer for this context, key and new timestamp decides the dot, and the
        // icon is redrawn at once.
        showRedPoint = MoreMessageRedPointHelper.showRedPointState(page.context(), MESSAGE_TIMESTAMP_KEY,
                messageTimeStamp);
        ivMessages.setImageResource(!showRedPoint ? msgIcon : R.drawable.icon_title_news_red);
    }

    public static void handleRedPointClick(Page page, ImageView ivMessages) {
        int msgIcon = R.drawable.icon_title_news;
        // The icon and the shared flag are cleared first; the helper then records under the same
        // key that the dot was touched.
        ivMessages.setImageResource(msgIcon);
        showRedPoint = false;
        MoreMessageRedPointHelper.setTouchedShowRecordRedDot(page.context(),MESSAGE_TIMESTAMP_KEY,true);
    }

    public View homeSearchTitle() {
        View headerView = View.inflate(page.context(), R.layout.home_seach_title, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtil.dip2px(page.context(), 45)));
        searchBar = headerView.findViewById(R.id.home_search_title_tv);
        ivMessages = headerView.findViewById(R.id.home_search_title_news_iv);
        // 搜索
        headerView.findViewById(R.id.home_search_title_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(page.context(), ProductSeachActivity.class);
                // The search and category screens both receive the current code and preset word,
                // which stay null until setPresetWord has run.
                intent.putExtra("SPECIFIC_CODE_KEY", specificCode);
                intent.putExtra("PRESET_WORD_KEY", presetWord);
                page.activity().startActivity(intent);
            }
        });
        // 分类
        headerView.findViewById(R.id.home_search_title_classfiy_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                BuriedPointCount.sendEvent(R.array.bpc_home_sort, null, null, "");
                Intent intent = new Intent(page.context(), ProductClassifyActivity.class);
                intent.putExtra("SPECIFIC_CODE_KEY", specificCode);
                intent.putExtra("PRESET_WORD_KEY", presetWord);
                page.startActivity(intent);
            }
        });
        ivMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                BuriedPointCount.sendEvent(R.array.bpc_home_message, null, null, "");
                // The dot is cleared before the message command is routed.
                handleRedPointClick(page, ivMessages);
                // A fixed command string handed to the router with this page.
                String jumpString = "{\"type\": 4017}";
                new CommandRequest<>(jumpString).setPage(page).router();
            }
        });
        return headerView;
    }

    public void setPresetWord(PresetWordBean presetWordBean, String speCode) {
        this.presetWord = presetWordBean;
        this.specificCode = speCode;
        // The stored bean and code are replaced even when null, but the bar text changes only for
        // a non-empty name, so a null bean keeps the previous text.
        if (presetWord != null && !TextUtils.isEmpty(presetWord.getName())) {
            searchBar.setText(presetWord.getName());
        }
    }

}
