/*
 * Pairs an access-token string with an application id as an immutable, serializable value that can
 * serve as a map key. The constructor turns empty tokens into null, and equals and hashCode
 * compare both fields. Serialization goes through SerializationProxy, whose readResolve calls the
 * same constructor.
 */
package unnamed;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.internal.Utility;

import java.io.Serializable;

/**
 * AccessTokenAppIdPair stores a mapping from an access token to the
 * corresponding app id.
 */
public final class AccessTokenAppIdPair implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String accessTokenString;
    private final String applicationId;

    public AccessTokenAppIdPair(final AccessToken accessToken) {
        // The app id comes from FacebookSdk's current application id, not from the token.
        this(accessToken.getToken(), FacebookSdk.getApplicationId());
    }

    public AccessTokenAppIdPair(String accessToken, String applicationId) {
        this.applicationId = applicationId;
        // An empty token is stored as null, so pairs built with "" and with null are equal and
        // hash alike.
        if (Utility.isNullOrEmpty(accessToken)) {
            accessToken = null;
        }
        accessTokenString = accessToken;
    }

    /**
     * Writing the proxy instead of this object means deserialization always rebuilds the pair
     * through the public constructor and its normalization.
     */
    private Object writeReplace() {
        return new SerializationProxy(accessTokenString, applicationId);
    }

    public String getAccessTokenString() {
        return accessTokenString;
    }

    public String getApplicationId() {
        return applicationId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AccessTokenAppIdPair)) {
            return false;
        }

        AccessTokenAppIdPair p = (AccessTokenAppIdPair)o;
        return (Utility.areObjectsEqual(p.accessTokenString, accessTokenString) &&
                Utility.areObjectsEqual(p.applicationId, applicationId));
    }

    @Override
    public int hashCode() {
        // A null token contributes 0 to the XOR.
        return (accessTokenString == null ? 0 : accessTokenString.hashCode()) ^
                applicationId.hashCode();
    }

    public static final class SerializationProxy implements Serializable {

        private static final long serialVersionUID = -2488473066578201069L;

        private final String tokenString;
        private final String applicationId;

        public SerializationProxy(String tokenString, String appId) {
            this.tokenString = tokenString;
            applicationId = appId;
        }

        private Object readResolve() {
            return new AccessTokenAppIdPair(tokenString, applicationId);
        }
    }
}
