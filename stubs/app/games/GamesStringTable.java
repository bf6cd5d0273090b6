// Stand-in for Play Games services (play-services-games, not served): the names of the four
// columns a player's most recent game is read from. They are this stand-in's own names; no games
// service here fills such columns.
package app.games;

public final class GamesStringTable {
    public static final String firstConstant = "recent_game_column_1";
    public static final String secondConstant = "recent_game_column_2";
    public static final String thirdConstant = "recent_game_column_3";
    public static final String fourthConstant = "recent_game_column_4";

    private GamesStringTable() {
    }
}
