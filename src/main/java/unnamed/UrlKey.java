package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.util.Preconditions;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * A wrapper for a url {@link String} or {@link URL} and a {@link Headers} object that can be used as
 * a cache {@link Key}.
 */
public class UrlKey implements Key {
    /**
     * Exactly one of url and urlString is non-null, depending on which constructor ran.
     */
    private final URL url;
    private final String urlString;
    private final Headers headers;
    private String sanitizedUrl;
    private URL parsedUrl;
    /**
     * Volatile so a thread that sees the array sees it fully built; two threads may both compute
     * it, and both get equal bytes.
     */
    private volatile byte[] keyBytes;
    private int hash;

    /**
     * Constructs a new UrlKey with the given String url and a default instance of {@link Headers}.
     *
     * @param url The url to load.
     */
    public UrlKey(String url) {
        this(url, Headers.DEFAULT);
    }

    /**
     * Constructs a new UrlKey with the given String url and headers.
     *
     * @param url  The url String to load.
     * @param headers The headers to include with the request.
     */
    public UrlKey(String url, Headers headers) {
        Preconditions.checkNotEmpty(url);
        this.urlString = url;
        this.url = null;
        Preconditions.checkNotNull(headers);
        this.headers = headers;
    }

    /**
     * Constructs a new UrlKey with the given URL and a default instance of {@link Headers}.
     *
     * @param url The url object to load.
     */
    public UrlKey(URL url) {
        this(url, Headers.DEFAULT);
    }


    /**
     * Constructs a new UrlKey with the given URL and headers.
     *
     * @param url The url object to load.
     * @param headers The headers to include with the request.
     */
    public UrlKey(URL url, Headers headers) {
        Preconditions.checkNotNull(url);
        this.url = url;
        Preconditions.checkNotNull(headers);
        this.urlString = null;
        this.headers = headers;
    }

    /**
     * Digest bytes come from the original url text, not the encoded one, so two keys that differ
     * only in escaping digest differently.
     */
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = getUrlString().getBytes(CHARSET);
        }
        return keyBytes;
    }

    /**
     * Returns the url with everything but reserved characters percent-encoded, computed once.
     */
    private String getSafeUrl() {
        String url;
        if (!TextUtils.isEmpty(sanitizedUrl)) {
            return sanitizedUrl;
        }
        url = urlString;
        if (TextUtils.isEmpty(url)) {
            Preconditions.checkNotNull(this.url);
            url = this.url.toString();
        }
        // The allowed set keeps url delimiters and '%' unencoded, so existing escapes such as
        // "%20" are not encoded a second time.
        sanitizedUrl = Uri.encode(url, "@#&=*+-_.,:!?()/~'%;$");
        return sanitizedUrl;
    }

    /**
     * Returns a safe {@link URL} generated from the
     * {@link String} returned from {@link #getSafeUrl()}.
     *
     * @throws MalformedURLException When the {@link String} returned from
     * {@link #getSafeUrl()} is malformed.
     */
    public URL toUrl() throws MalformedURLException {
        return getParsedUrl();
    }

    private URL getParsedUrl() throws MalformedURLException {
        if (parsedUrl == null) {
            // Parsed once and cached; a MalformedURLException leaves parsedUrl null, so the next
            // call parses again.
            parsedUrl = new URL(getSafeUrl());
        }
        return parsedUrl;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getKeyBytes());
    }

    /**
     * Returns the original url passed in to UrlKey.
     */
    public String getUrlString() {
        return urlString != null ? urlString : ((URL) Preconditions.checkNotNull(url)).toString();
    }

    /**
     * Returns a map of header names to header values.
     */
    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof UrlKey) {
            UrlKey other = (UrlKey) o;
            // A String key and a URL key with the same text and headers are equal.
            return getUrlString().equals(other.getUrlString()) && headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means not computed yet; a real hash of 0 is recomputed on every call, with the same
        // result.
        if (hash == 0) {
            hash = getUrlString().hashCode();
            hash = 31 * hash + headers.hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        return getUrlString();
    }
}
