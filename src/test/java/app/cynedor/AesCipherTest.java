/*
 * Round-trips text through ReplacementServer.encryptConfig and AesCipher.decryptBase64 with one
 * fixed test key. The first test decrypts the config, then decrypts the id stored inside it a
 * second time, for values of 5 to 44 characters, so many padding lengths are covered. The second
 * test checks that a different key fails with BadPaddingException.
 */
package app.cynedor;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AesCipherTest {
    static final String KEY = "-_8UsfL9X6s4nmlHhohGqQ==";

    @Test
    public void decryptsWhatTheServerEncryptsInTheUrlSafeAlphabet() throws Exception {
        for (int length = 0; length < 40; length++) {
            // The value is "unit/" followed by length question marks.
            String value = "unit/" + new String(new char[length]).replace('\0', '?');
            String answer = ReplacementServer.encryptConfig("{\"node1\":{\"id\":\"E." + value + "\"}}", KEY);
            JSONObject config = new JSONObject(new String(AesCipher.decryptBase64(answer, KEY), "UTF-8"));
            String stored = config.getJSONObject("node1").getString("id");
            // substring(2) drops the two-character prefix on the stored id; the rest must decrypt
            // to the plain value.
            assertEquals(value, new String(AesCipher.decryptBase64(stored.substring(2), KEY), "UTF-8"));
        }
    }

    @Test(expected = javax.crypto.BadPaddingException.class)
    public void aDifferentKeyDoesNotDecrypt() throws Exception {
        AesCipher.decryptBase64(ReplacementServer.encryptConfig("{\"a\":1}", KEY), "Q8yUsfL9X6s4nmlHhohGqQ==");
    }
}
