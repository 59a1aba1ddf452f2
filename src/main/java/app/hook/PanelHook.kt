package app.hook

/** An observer PanelApi can hold ([api.PanelApi.hook]); nothing calls it. */
interface PanelHook
