package modules;

import com.selvabex.saas.App;

/**
 * The application-context module: what the singleton component is built from (the App; the flag is
 * the unused second argument the holder passes).
 */
public final class ComponentModule {
    public final App application;
    public final boolean flag;

    public ComponentModule(App application, boolean flag) {
        this.application = application;
        this.flag = flag;
    }
}
