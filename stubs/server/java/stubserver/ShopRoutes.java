package stubserver;

/**
 * Paths of the app shop and its download files (8244, 8246).
 */
public class ShopRoutes {

    ShopRoutes(BackendServer server) {
    }
}
