// Stand-in for androidx.fragment.app.FragmentActivity: hosts a FragmentManager that follows this activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatch(Fragment.CREATED);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatch(Fragment.DESTROYED);
        super.onDestroy();
    }
}
