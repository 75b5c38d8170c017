// Stand-in for the app's community server: making friends (cards, likes, rank, dating profile).
package localserver;

/** The endpoints of making friends (cards, likes, rank, dating profile). */
public class MeetRoutes {

    MeetRoutes(CommunityServer server) {
    }
}
