// Stand-in for Play Games services (play-services-games, not served): what video capture the
// device allows. The copies in this tree drop it unread.
package com.google.android.gms.games.video;

public final class VideoCapabilities {
}
