// Stand-in for the SMS gateway of the app's backend: keeps the codes instead of sending them.
package server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** One live code per mobile (whatever the sms type), valid for 5 minutes; the host reads it with lastCode. */
public class Sms {

    private static final long TTL = 5 * 60 * 1000L;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    /** send time of the codes not used yet */
    private final Map<String, Long> sentAt = new HashMap<>();
    private String last;

    /** "sends" a new random 6-digit code to the mobile */
    public synchronized String send(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        sentAt.put(mobile, Store.clock.millis());
        last = code;
        return code;
    }

    /** true if the code is the mobile's live code; a matching code is used up */
    public synchronized boolean use(String mobile, String code) {
        Long at = sentAt.get(mobile);
        if (at == null || code == null || Store.clock.millis() - at > TTL || !codes.get(mobile).equals(code.trim())) {
            return false;
        }
        sentAt.remove(mobile);
        return true;
    }

    /** the last code sent to this mobile (null if none) */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** the last code sent to any mobile */
    public synchronized String lastCode() {
        return last;
    }
}
