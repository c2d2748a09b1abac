// Stand-in for antistatic spinnerwheel's list adapter (not served): one view per item of a list.
// An item's text is its toString(). Without a layout the view is a centred TextView; with one,
// the layout is inflated and its root TextView (or its first TextView) gets the text.
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ListWheelAdapter<T> {

    private static final int NO_RESOURCE = 0;

    private final Context context;
    private final int itemResource;
    private final List<T> items;

    public ListWheelAdapter(Context context, List<T> items) {
        this(context, NO_RESOURCE, items);
    }

    public ListWheelAdapter(Context context, int itemResource, List<T> items) {
        this.context = context;
        this.itemResource = itemResource;
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public CharSequence getItemText(int index) {
        T item = items.get(index);
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }

    public View getItem(int index, ViewGroup parent) {
        View view;
        TextView textView;
        if (itemResource == NO_RESOURCE) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.DKGRAY);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setSingleLine();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            textView.setPadding(0, padding, 0, padding);
            view = textView;
        } else {
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            textView = findTextView(view);
        }
        if (textView != null) {
            textView.setText(getItemText(index));
        }
        return view;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
