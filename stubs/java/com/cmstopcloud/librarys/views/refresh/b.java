// Stand-in for the vendor's list adapter (obfuscated name kept): a list of T that subclasses bind.
package com.cmstopcloud.librarys.views.refresh;

import android.content.Context;

import java.util.*;

public abstract class b<T> extends HeaderFooterRecyclerAdapter {
    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    public b(Context context) {
        mContext = context;
    }

    public List<T> getList() {
        return mList;
    }

    public void appendToList(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
