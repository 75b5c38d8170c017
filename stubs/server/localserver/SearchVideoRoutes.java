// Stand-in for the app's community server: search, paid columns and video.
package localserver;

/** The endpoints of search, paid columns and video. */
public class SearchVideoRoutes {

    SearchVideoRoutes(CommunityServer server) {
    }
}
