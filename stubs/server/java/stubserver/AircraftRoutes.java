package stubserver;

/**
 * Paths of aircraft registration, log-off, flight declarations and no-fly zones (8198-8201, 8208-8212).
 */
public class AircraftRoutes {

    AircraftRoutes(BackendServer server) {
    }
}
