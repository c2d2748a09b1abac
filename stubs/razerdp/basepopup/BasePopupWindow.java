// Stand-in for razerdp BasePopup (not served): a subclass supplies its content in
// onCreateContentView (usually createPopupById); the content is built in the constructor, so
// findViewById works in the subclass's field initialisers. Shown through android.widget.PopupWindow
// below the anchor; a touch outside dismisses it.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    /** Inflates a layout for onCreateContentView; the constructor's context is set by then. */
    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public void showPopupWindow(View anchorView) {
        popupWindow.showAsDropDown(anchorView);
    }
}
