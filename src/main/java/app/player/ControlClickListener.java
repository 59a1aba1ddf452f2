/*
 * Click handler for the player screen's controls, where the action code picks the behaviour: 0
 * closes the activity, 1 cycles the PlayerView resize mode, and any other code opens an audio and
 * subtitle picker. The picker reads the player's current track groups and splits them into audio
 * and text groups. It builds a flat list of Choice rows with section headers and shows their
 * labels in an AlertBuilder dialog whose item listener holds the same list. Labels are built one
 * per choice in order, so dialog positions match indices in choices.
 */
package app.player;

import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.ui.PlayerView;
import app.listeners.DialogClickListener;

import com.selvabex.saas.ui.player.MediaPlayerActivity;

import alert.AlertParams;

import kotlin.collections.CollectionsKt;

import dialogs.AlertBuilder;

import format.LabelFormat;

import ranges.StepRange;
import ranges.StepRangeIterator;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final MediaPlayerActivity activity;

    public ControlClickListener(MediaPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayerActivity activity = this.activity;
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                int currentMode = activity.resizeMode;
                // Cycles 0 to 3 to 4 and back to 0, and any other current value resets to 0.
                // setResizeMode reads these as fit, fill and zoom.
                int nextMode = currentMode == 0 ? 3 : currentMode == 3 ? 4 : 0;
                // Kept on the activity so each click advances from the last chosen mode.
                activity.resizeMode = nextMode;
                PlayerView playerView = activity.playerView;
                if (playerView != null) {
                    playerView.setResizeMode(nextMode);
                    return;
                } else {
                    // playerView must be set before any click, otherwise this throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    throw null;
                }
            default:
                Player player = activity.player;
                // With no player yet, the click does nothing.
                if (player != null) {
                    Tracks currentTracks = player.getCurrentTracks();
                    Intrinsics.checkNotNullExpressionValue(currentTracks, "getCurrentTracks(...)");
                    Iterable<Tracks.Group> audioSource = currentTracks.getGroups();
                    Intrinsics.checkNotNullExpressionValue(audioSource, "getGroups(...)");
                    // Two filtering passes over getGroups keep the player's order within the audio
                    // list and the text list.
                    ArrayList<Tracks.Group> audioGroups = new ArrayList<>();
                    for (Tracks.Group group : audioSource) {
                        if (group.getType() == C.TRACK_TYPE_AUDIO) {
                            audioGroups.add(group);
                        }
                    }
                    Iterable<Tracks.Group> subtitleSource = currentTracks.getGroups();
                    Intrinsics.checkNotNullExpressionValue(subtitleSource, "getGroups(...)");
                    ArrayList<Tracks.Group> subtitleGroups = new ArrayList<>();
                    for (Tracks.Group group : subtitleSource) {
                        if (group.getType() == C.TRACK_TYPE_TEXT) {
                            subtitleGroups.add(group);
                        }
                    }
                    ArrayList<Choice> choices = new ArrayList<>();
                    // The audio header is added only when at least one audio group exists, while
                    // the subtitles header and its Off row are added unconditionally.
                    if (!audioGroups.isEmpty()) {
                        choices.add(new Choice("— AUDIO —", null, false, true, 4));
                        int audioIndex = 0;
                        for (Tracks.Group group : audioGroups) {
                            int audioNumber = audioIndex + 1;
                            // audioIndex only counts up from zero, so the throwing branch is
                            // reached only if the counter has wrapped to negative.
                            if (audioIndex >= 0) {
                                int trackCount = group.length;
                                for (int track = 0; track < trackCount; track++) {
                                    Format trackFormat = group.getTrackFormat(track);
                                    Intrinsics.checkNotNullExpressionValue(trackFormat, "getTrackFormat(...)");
                                    String language = trackFormat.language;
                                    // Naming falls back in order: the format label, then its
                                    // language unless that is missing or "und", then a generated
                                    // name built from the 1-based group and track numbers. For
                                    // example, the first track of the second audio group with
                                    // neither label nor language gets LabelFormat.numbered(2, 1,
                                    // "Track ", ".").
                                    String name = (language == null || language.equals("und")) ? null : language;
                                    String label = trackFormat.label;
                                    if (label != null) {
                                        name = label;
                                    } else if (name == null) {
                                        name = LabelFormat.numbered(audioNumber, track + 1, "Track ", ".");
                                    }
                                    // Each track becomes one row carrying an ApplyTrack for its
                                    // group and index, marked selected when the player currently
                                    // has that track selected.
                                    choices.add(new Choice(name, new ApplyTrack(group, track), group.isTrackSelected(track), false, 8));
                                }
                                audioIndex = audioNumber;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                    }
                    choices.add(new Choice("— SUBTITLES —", null, false, true, 4));
                    boolean subtitleSelected;
                    // The labelled block lets the search leave every loop as soon as one selected
                    // subtitle track is found, and falls through to false otherwise.
                    searchSelected: {
                        if (!subtitleGroups.isEmpty()) {
                            groupLoop:
                            for (Tracks.Group group : subtitleGroups) {
                                StepRange range = StepRange.until(0, group.length);
                                // A zero-length group gives an empty range and is skipped.
                                if (range instanceof Collection && ((Collection) range).isEmpty()) {
                                    continue;
                                }
                                Iterator iterator = range.iterator();
                                int trackIndex;
                                // Steps through the track indices until a selected track is found
                                do {
                                    if (!((StepRangeIterator) iterator).hasMore) {
                                        continue groupLoop;
                                    }
                                    StepRangeIterator rangeIterator = (StepRangeIterator) iterator;
                                    trackIndex = rangeIterator.nextValue;
                                    // The iterator is advanced by hand: at the final value hasMore
                                    // is cleared so the next pass moves to the next group, and
                                    // otherwise nextValue moves on by step.
                                    if (trackIndex == rangeIterator.finalValue) {
                                        if (!rangeIterator.hasMore) {
                                            throw new NoSuchElementException();
                                        }
                                        rangeIterator.hasMore = false;
                                    } else {
                                        rangeIterator.nextValue = rangeIterator.step + trackIndex;
                                    }
                                } while (!group.isTrackSelected(trackIndex));
                                subtitleSelected = true;
                                break searchSelected;
                            }
                        }
                        subtitleSelected = false;
                    }
                    // The Off row is marked selected exactly when the search found no selected
                    // subtitle track.
                    choices.add(new Choice("Off", SubtitlesOff.INSTANCE, !subtitleSelected, false, 8));
                    int subtitleIndex = 0;
                    for (Tracks.Group group : subtitleGroups) {
                        int subtitleNumber = subtitleIndex + 1;
                        if (subtitleIndex >= 0) {
                            int trackCount = group.length;
                            for (int track = 0; track < trackCount; track++) {
                                Format trackFormat = group.getTrackFormat(track);
                                Intrinsics.checkNotNullExpressionValue(trackFormat, "getTrackFormat(...)");
                                String language = trackFormat.language;
                                String name = (language == null || language.equals("und")) ? null : language;
                                String label = trackFormat.label;
                                if (label != null) {
                                    name = label;
                                } else if (name == null) {
                                    // Same naming fallback as audio, with the "Subtitle " prefix
                                    // and the subtitle group's own 1-based number.
                                    name = LabelFormat.numbered(subtitleNumber, track + 1, "Subtitle ", ".");
                                }
                                choices.add(new Choice(name, new ApplyTrack(group, track), group.isTrackSelected(track), false, 8));
                            }
                            subtitleIndex = subtitleNumber;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    // Headers keep their text, and every other row gets a filled dot if selected
                    // or a hollow dot if not, e.g. "● en" for a selected track labelled en.
                    ArrayList<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(choices, 10));
                    for (Choice choice : choices) {
                        String text = choice.label;
                        if (!choice.header) {
                            text = Intrinsics.stringPlus(choice.selected ? "● " : "○ ", text);
                        }
                        labels.add(text);
                    }
                    final String[] items = labels.toArray(new String[0]);
                    AlertBuilder builder = new AlertBuilder(activity).setTitle("Audio & Subtitles");
                    // The listener gets the same choices list, in the same order as items, along
                    // with the player.
                    DialogClickListener listener = new DialogClickListener(choices, 1, player);
                    AlertParams params = builder.params;
                    params.items = items;
                    params.itemListener = listener;
                    params.positiveText = "Close";
                    // The Close button has no listener of its own.
                    params.positiveListener = null;
                    builder.create().show();
                }
                return;
        }
    }
}
