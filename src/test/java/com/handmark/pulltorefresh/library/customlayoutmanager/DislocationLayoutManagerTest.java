package com.handmark.pulltorefresh.library.customlayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calrolix.ffb.kabei.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Rows of items that wrap at the width, filled again as the list scrolls and as its data changes. */
@RunWith(RobolectricTestRunner.class)
public class DislocationLayoutManagerTest {

    /** Items of the given sizes, {width, height} in pixels each. */
    static class Sized extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<int[]> sizes = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(sizes.get(position)[0], sizes.get(position)[1]));
        }

        @Override
        public int getItemCount() {
            return sizes.size();
        }
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 200);
    }

    @Test
    public void scrollingOnStartsANewRowBelowTheTallestItemAndShrunkDataIsLaidFromTheTop() {
        RecyclerView list = new RecyclerView(AppHost.app());
        DislocationLayoutManager manager = new DislocationLayoutManager();
        list.setLayoutManager(manager);
        Sized adapter = new Sized();
        // Item 0 takes its own row; then rows of three, the first item of each row the tallest.
        adapter.sizes.addAll(Arrays.asList(new int[]{300, 50}, new int[]{100, 60}, new int[]{100, 40}, new int[]{100, 40},
                new int[]{100, 100}, new int[]{100, 40}, new int[]{100, 40}));
        for (int i = 0; i < 13; i++) {
            adapter.sizes.add(new int[]{100, 40});
        }
        list.setAdapter(adapter);
        layOut(list);
        assertEquals(7, manager.getChildCount());

        // Item 7 did not fit; scrolling brings it in as the first of a new row under item 4.
        list.scrollBy(0, 50);
        View item4 = manager.findViewByPosition(4);
        View item7 = manager.findViewByPosition(7);
        assertEquals(0, item7.getLeft());
        assertEquals(item4.getBottom(), item7.getTop());

        list.scrollBy(0, 100);
        adapter.sizes.subList(3, adapter.sizes.size()).clear();
        adapter.notifyDataSetChanged();
        layOut(list);
        assertEquals(3, manager.getChildCount());
        assertEquals(0, manager.findViewByPosition(0).getTop());
    }

    @Test
    public void aNewAdapterIsLaidFromTheTopWithItsOwnSizes() {
        RecyclerView list = new RecyclerView(AppHost.app());
        DislocationLayoutManager manager = new DislocationLayoutManager();
        list.setLayoutManager(manager);
        Sized first = new Sized();
        for (int i = 0; i < 20; i++) {
            first.sizes.add(new int[]{100, 40});
        }
        list.setAdapter(first);
        layOut(list);
        list.scrollBy(0, 100);

        Sized second = new Sized();
        second.sizes.addAll(Arrays.asList(new int[]{150, 30}, new int[]{150, 30}, new int[]{150, 30}));
        list.setAdapter(second);
        layOut(list);
        assertEquals(3, manager.getChildCount());
        assertEquals(0, manager.findViewByPosition(0).getTop());
        View item2 = manager.findViewByPosition(2);
        assertEquals(150, item2.getLeft());
        assertEquals(30, item2.getTop());
    }
}
