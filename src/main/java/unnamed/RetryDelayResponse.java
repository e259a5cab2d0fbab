package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class RetryDelayResponse {

  public abstract long getNextRequestWaitMillis();

  static RetryDelayResponse create(long nextRequestWaitMillis) {
    return new LogResponse(nextRequestWaitMillis);
  }

  // Reads nextRequestWaitMillis from the JSON object in reader.
  public static RetryDelayResponse parse(Reader reader) throws IOException{
    JsonReader jsonReader = new JsonReader(reader);

    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();

        // Returns on the first matching name, so later fields are never read. The finally block
        // still closes the reader.
        if (name.equals("nextRequestWaitMillis")) {
          // The value may come as a string or as a number.
          if (jsonReader.peek() == JsonToken.STRING) {
            // A non-numeric string throws NumberFormatException rather than IOException.
            return create(Long.parseLong(jsonReader.nextString()));
          }
          return create(jsonReader.nextLong());
        } else {
          jsonReader.skipValue();
        }
      }
    } finally {
      jsonReader.close();
    }
    // If we get here, we never found the field.
    throw new IOException("Response is missing nextRequestWaitMillis field.");
  }
}
