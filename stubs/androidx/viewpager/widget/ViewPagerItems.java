// Stand-in for access to ViewPager's package-private ItemInfo (androidx keeps it internal): lives in
// ViewPager's package so app.comparators.MultiOrderComparator can order page records by position.
package androidx.viewpager.widget;

public final class ViewPagerItems {
    private ViewPagerItems() {
    }

    public static int position(Object itemInfo) {
        return ((ViewPager.ItemInfo) itemInfo).position;
    }
}
