package app.player;

/**
 * The "Off" row of the Audio & Subtitles dialog: turns text tracks off.
 */
public final class SubtitlesOff implements ChoiceAction {
    public static final SubtitlesOff INSTANCE = new SubtitlesOff();

    private SubtitlesOff() {
    }

    @Override
    public final String toString() {
        return "SubtitlesOff";
    }
}
