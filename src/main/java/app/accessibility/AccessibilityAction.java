/*
 * Builds a table of accessibility action wrappers once, in the static initializer. Each wrapper
 * pairs a platform AccessibilityNodeInfo.AccessibilityAction with the id it was built from, an
 * optional command and the argument type the action expects. Ten of them are kept in public
 * constants for callers; the rest are built by the same constructors. Every constructor funnels
 * into the five-argument one, which creates the platform action when none is given, so the action
 * field is non-null in every instance. Equality, hashing and getId read that platform action,
 * while toString names the action by the stored actionId.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with its id, an optional
 * AccessibilityViewCommand and the argument class the action takes.
 */
public final class AccessibilityAction {
    /**
     * Assigned only inside the static block below, so these are set once the class has initialized
     * and stay the same instances afterwards.
     */
    public static final AccessibilityAction CLICK;
    public static final AccessibilityAction SCROLL_FORWARD;
    public static final AccessibilityAction SCROLL_BACKWARD;
    public static final AccessibilityAction EXPAND;
    public static final AccessibilityAction COLLAPSE;
    public static final AccessibilityAction DISMISS;
    public static final AccessibilityAction SCROLL_UP;
    public static final AccessibilityAction SCROLL_LEFT;
    public static final AccessibilityAction SCROLL_DOWN;
    public static final AccessibilityAction SCROLL_RIGHT;
    /**
     * Typed as Object, but every constructor leaves an AccessibilityNodeInfo.AccessibilityAction
     * here, and getId and toString cast to it.
     */
    public final Object action;
    /**
     * Read by toString to pick a symbolic name; getId reads the platform action instead, so the
     * two can differ when a ready-made action is passed in.
     */
    public final int actionId;
    /**
     * Null for every instance the static block creates; only the five-argument constructor can set
     * it.
     */
    public final AccessibilityViewCommand command;
    /**
     * Raw Class of the arguments the action takes, or null when it takes none; the static block
     * sets it only for entries such as ids 256 and 512.
     */
    public final Class argumentClass;

    static {
        new AccessibilityAction(1);
        new AccessibilityAction(2);
        new AccessibilityAction(4);
        new AccessibilityAction(8);
        CLICK = new AccessibilityAction(16);
        new AccessibilityAction(32);
        new AccessibilityAction(64);
        new AccessibilityAction(128);
        // The second argument names the argument type for that action, stored in argumentClass.
        new AccessibilityAction(256, MovementGranularityArgs.class);
        new AccessibilityAction(512, MovementGranularityArgs.class);
        new AccessibilityAction(1024, HtmlElementArgs.class);
        new AccessibilityAction(2048, HtmlElementArgs.class);
        SCROLL_FORWARD = new AccessibilityAction(4096);
        SCROLL_BACKWARD = new AccessibilityAction(8192);
        new AccessibilityAction(16384);
        new AccessibilityAction(32768);
        new AccessibilityAction(65536);
        new AccessibilityAction(131072, SelectionArgs.class);
        EXPAND = new AccessibilityAction(262144);
        COLLAPSE = new AccessibilityAction(524288);
        DISMISS = new AccessibilityAction(1048576);
        new AccessibilityAction(2097152, TextArgs.class);
        // Read once so each version check below compares against the same value.
        int sdk = Build.VERSION.SDK_INT;
        // From here on the platform constant is passed in directly and kept as the action, with a
        // null label and no command.
        new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArgs.class);
        SCROLL_UP = new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        SCROLL_LEFT = new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        SCROLL_DOWN = new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        SCROLL_RIGHT = new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Below API 29 the ternary yields null, so the constructor builds a fresh platform action
        // from the android.R.id value and a null label; every version-gated entry below falls back
        // the same way.
        new AccessibilityAction(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityAction(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityAction(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityAction(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, ProgressArgs.class);
        new AccessibilityAction(sdk >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, WindowMoveArgs.class);
        new AccessibilityAction(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityAction(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityAction(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityAction(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityAction(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityAction(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityAction(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityAction(sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // The platform has the scroll-in-direction action only from API 34 on.
        new AccessibilityAction(sdk >= 34 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Shorthand for an action with no arguments: no label, no command, and the platform action is
     * built from the id.
     */
    public AccessibilityAction(int actionId) {
        this(null, actionId, null, null, null);
    }

    /**
     * Returns the wrapped platform action's id, not the actionId field.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    /**
     * Equality and hash depend only on the wrapped platform action; actionId, command and
     * argumentClass take no part.
     */
    public final boolean equals(Object obj) {
        // The null test is also covered by instanceof, which is false for null.
        if (obj == null || !(obj instanceof AccessibilityAction)) {
            return false;
        }
        // Delegates to the platform action's own equals, so wrappers that differ only in command
        // or argument class still compare equal.
        Object otherAction = ((AccessibilityAction) obj).action;
        Object ownAction = this.action;
        if (ownAction == null) {
            return otherAction == null;
        }
        return ownAction.equals(otherAction);
    }

    /**
     * Hashes the same field equals compares, keeping the two consistent; 0 stands for a null
     * action.
     */
    public final int hashCode() {
        Object obj = this.action;
        return obj != null ? obj.hashCode() : 0;
    }

    public final String toString() {
        // Example: CLICK prints "AccessibilityActionCompat: " followed by whatever ActionNames
        // returns for 16.
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        Object obj = this.action;
        // The name lookup uses the stored actionId, not getId.
        int i = this.actionId;
        // Ids ActionNames cannot name fall back to the action's label; with no label the text
        // stays ACTION_UNKNOWN.
        String name = ActionNames.getActionSymbolicName(i);
        // The label is read only in the unknown case; wrappers built from ids in the static block
        // pass a null label, so an unknown one among them prints ACTION_UNKNOWN.
        if (name.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
            name = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
        }
        sb.append(name);
        return sb.toString();
    }

    /**
     * Same as the one-argument constructor, but records the argument type.
     */
    public AccessibilityAction(int actionId, Class argumentClass) {
        this(null, actionId, null, null, argumentClass);
    }

    /**
     * A null action creates a new platform action from actionId and label; a non-null action is
     * kept as is, and actionId is stored beside it without checking that they match.
     */
    public AccessibilityAction(Object action, int actionId, String label, AccessibilityViewCommand command, Class argumentClass) {
        this.actionId = actionId;
        this.command = command;
        // A null action also arrives from the version-gated entries in the static block on older
        // platforms.
        if (action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.action = action;
        }
        this.argumentClass = argumentClass;
    }
}
