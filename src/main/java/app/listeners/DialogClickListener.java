package app.listeners;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import app.player.ApplyTrack;
import app.player.Choice;
import app.player.SubtitlesOff;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

/**
 * The app's dialog click listener. Kind 1 applies the row picked in the player's Audio & Subtitles
 * list (first = the dialog's choices, second = the player). Kind 2 is the parental PIN's save
 * (settings).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public DialogClickListener(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                Choice choice = (Choice) ((List) this.first).get(which);
                Player player = (Player) this.second;
                TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
                // Header rows carry no action and change nothing.
                if (choice.action instanceof ApplyTrack) {
                    ApplyTrack track = (ApplyTrack) choice.action;
                    builder.setOverrideForType(new TrackSelectionOverride(track.group.getMediaTrackGroup(), track.trackIndex))
                            .setTrackTypeDisabled(track.group.getType(), false);
                } else if (choice.action == SubtitlesOff.INSTANCE) {
                    builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
                } else {
                    return;
                }
                player.setTrackSelectionParameters(builder.build());
                return;
            case 2:
                // Save hands the entry, without surrounding whitespace, to the PIN callback (first =
                // the dialog's field), which stores it.
                Editable text = ((EditText) this.first).getText();
                ((Function1) this.second).invoke(text != null ? StringsKt.trim(text).toString() : null);
                return;
        }
    }
}
