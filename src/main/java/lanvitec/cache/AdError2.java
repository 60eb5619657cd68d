/*
 * Carries an error message to loader listeners; the code argument is not stored.
 */
package lanvitec.cache;

public class AdError2 {
    public String message;
    public AdError2(String message, int code){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
