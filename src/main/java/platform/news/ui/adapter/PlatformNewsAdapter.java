/*
 * Lists platform news items with two row kinds: recommendation rows holding one tappable name per
 * suggested platform, and text rows titled and colored by read state. The view type comes from
 * content_type, and bindItem checks it again to choose the binding.
 */
package platform.news.ui.adapter;

import android.content.Context;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cmstopcloud.librarys.views.refresh.*;
import com.drabetro.cloud.officialaccount.entity.*;
import com.xjmty.ptsl.R;

import de.greenrobot.event.EventBus;
import platform.news.ui.util.ReadStateUtils;

public class PlatformNewsAdapter extends b<PlatformItem> {
    private static final int RECOMMEND = 6;

    public PlatformNewsAdapter(Context context, RecyclerView recyclerView) {
        super(context);
    }

    public int getCustomViewType(int position) {
        int contentType = mList.get(position).getContent_type();
        // -117 maps to RECOMMEND and every other value is used as is: -117 and 6 both give 6,
        // while 2 gives 2 and the text layout.
        return contentType == -117 ? RECOMMEND : contentType;
    }

    @Override
    public int getItemViewType(int position) {
        return getCustomViewType(position);
    }

    @Override
    public RecyclerViewWithHeaderFooter.b createHolder(ViewGroup parent, int viewType) {
        int layout = viewType == RECOMMEND ? R.layout.item_recommend : R.layout.item_text;
        return new RecyclerViewWithHeaderFooter.b(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void bindItem(RecyclerViewWithHeaderFooter.b holder, int position) {
        PlatformItem item = mList.get(position);
        if (getCustomViewType(position) == RECOMMEND) {
            ViewGroup row = (ViewGroup) holder.itemView;
            // Recycled rows still hold the previous item's names, so they are cleared before being
            // refilled.
            row.removeAllViews();
            for (PlatformDetailEntity account : item.getFirst_recommend()) {
                TextView name = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_text, row, false);
                name.setText(account.getName());
                // A tap posts that platform entity on the default EventBus.
                name.setOnClickListener(view -> EventBus.getDefault().post(account));
                row.addView(name);
            }
            return;
        }
        // An item counts as read if the server sends 1 or the local key is set; contentId 42 gives
        // the key PLATFORM42.
        boolean read = item.isReaded() == 1 || ReadStateUtils.isRead(mContext, "PLATFORM" + item.getContentId());
        TextView title = (TextView) holder.itemView;
        title.setText(item.getTitle());
        title.setTextColor(mContext.getColor(read ? R.color.read : R.color.text));
    }
}
