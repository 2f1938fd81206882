// Stand-in for the WebRTC library (org.webrtc), which no registry here serves: only the members
// LensCast calls, written from its callers. No media flows; descriptions are built from the SDP
// text handed in, and ICE gathering completes at once without candidates.
package org.webrtc;

/**
 * Empty in this stub, unlike the library's event, which carries the failed address, port, URL and
 * error.
 */
public class IceCandidateErrorEvent {
}
