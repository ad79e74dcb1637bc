// Stand-in for androidx.fragment.app.Fragment: a fragment that the FragmentManager stand-in hosts.
package androidx.fragment.app;

import android.app.Activity;
import android.content.*;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.*;
import android.widget.FrameLayout;

public class Fragment {
    static final int DESTROYED = -1, CREATED = 0, RESUMED = 1;
    Activity activity;
    View view;
    int state = CREATED;
    private Bundle arguments;
    private FragmentManager childManager;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public View getView() {
        return view;
    }

    public FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(activity, this);
        }
        return childManager;
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(activity);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    void moveTo(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        if (newState == RESUMED) {
            onResume();
        } else if (newState == CREATED) {
            onPause();
        } else {
            onDestroy();
        }
        if (childManager != null) {
            childManager.dispatch(newState);
        }
    }
}
