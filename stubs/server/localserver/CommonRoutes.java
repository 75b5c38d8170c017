// Stand-in for the app's community server: the common parts (downloads, share code words, red packets, captcha, uploads, comments).
package localserver;

/** The endpoints of the common parts (downloads, share code words, red packets, captcha, uploads, comments). */
public class CommonRoutes {

    CommonRoutes(CommunityServer server) {
    }
}
