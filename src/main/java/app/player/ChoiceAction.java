package app.player;

/**
 * What choosing a row of the Audio & Subtitles dialog does: ApplyTrack or SubtitlesOff.
 */
public interface ChoiceAction {
}
