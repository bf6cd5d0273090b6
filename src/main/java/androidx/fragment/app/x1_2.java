package androidx.fragment.app;

/** FragmentStatePagerAdapter under the name the code's pager adapters extend. */
public abstract class x1_2 extends FragmentStatePagerAdapter {
    public x1_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
