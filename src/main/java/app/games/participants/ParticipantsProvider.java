/*
 * Declares one method for any source that can list game participants.
 */
package app.games.participants;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public interface ParticipantsProvider
{
    ArrayList<Participant> getParticipants();
}
