package generated;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Adapter: Hilt's component owner, dagger.hilt.internal.GeneratedComponentManager, as the one type the
 * app's owners share (Z3.b_2, di./components.GeneratedComponentOwner and components.ComponentOwner point
 * here). An owner gives its component under one of the three names the code uses (generatedComponent(),
 * getComponent() or b()); the other two hand on to it, so EntryPoints.get and Hilt's managers see a real
 * GeneratedComponentManager.
 */
public interface GeneratedComponentOwner extends GeneratedComponentManager<Object> {
    @Override
    default Object generatedComponent() {
        return getComponent();
    }

    default Object getComponent() {
        return b();
    }

    default Object b() {
        return generatedComponent();
    }
}
