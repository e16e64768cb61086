/*
 * Request message with a single FlightDeclaration string, built on WiMessage with the value 8201
 * passed to its constructor.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

public class AerocraftDclaratRequest extends WiMessage {
    private String FlightDeclaration;

    public AerocraftDclaratRequest() {
        super(8201);

    }

    public String getFlightDeclaration() {
        return FlightDeclaration;
    }

    public void setFlightDeclaration(String flightDeclaration) {
        FlightDeclaration = flightDeclaration;
    }

    /**
     * toString prints only FlightDeclaration, in single quotes, and leaves out inherited WiMessage
     * state, so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "AerocraftDclaratRequest{" +
                "FlightDeclaration='" + FlightDeclaration + '\'' +
                '}';
    }
}
