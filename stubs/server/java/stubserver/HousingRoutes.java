package stubserver;

/**
 * Paths of house patrol, door plates, buildings, photos and certificates (8225, 8229-8233, 8240, 8243, 8245, 8247-8249, 8256, 73765).
 */
public class HousingRoutes {

    HousingRoutes(BackendServer server) {
    }
}
