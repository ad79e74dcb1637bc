// Stand-in for androidx.fragment.app.FragmentTransaction: a(id, f) adds, b(id, f) replaces, a() commits.
package androidx.fragment.app;

import java.util.*;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> operations = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction a(int containerId, Fragment fragment) {
        operations.add(() -> manager.add(manager.container(containerId), fragment));
        return this;
    }

    public FragmentTransaction b(int containerId, Fragment fragment) {
        operations.add(() -> manager.replace(manager.container(containerId), fragment));
        return this;
    }

    public void a() {
        operations.forEach(Runnable::run);
        operations.clear();
    }
}
