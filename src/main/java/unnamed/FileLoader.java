package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads data for a local {@link File} using a {@link FileOpener}.
 *
 * @param <Data> The type of data that will be returned for a {@link File}
 *               (for example, {@link InputStream} or {@link ParcelFileDescriptor}).
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {

  /**
   * One opener is shared by this loader and every fetcher it builds, so it must hold no state for
   * a single load.
   */
  private final FileOpener<Data> opener;

  /**
   * Opens a specific type of resource from a local file.
   * @param <Data> The type of data that will be exposed (InputStream or FileDescriptor).
   */
  public interface FileOpener<Data> {
    void close(Data data) throws IOException;
    Class<Data> getDataClass();
    Data open(File file) throws FileNotFoundException;
  }

  public FileLoader(FileOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(File model, int width, int height,
      Options options) {
    // The cache key depends only on the file; width, height and options are not part of it and
    // never change which data is opened.
    return new ModelLoader.LoadData<>(new ObjectKey(model), new FileFetcher<>(model, opener));
  }

  @Override
  public boolean handles(File model) {
    // Every File is accepted here; a missing or unreadable file shows up only when loadData calls
    // onLoadFailed.
    return true;
  }

  private static final class FileFetcher<Data> implements DataFetcher<Data> {
    private final File file;
    private final FileOpener<Data> opener;
    private Data data;

    FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(@NonNull Priority priority,
        @NonNull DataCallback<? super Data> callback) {
      try {
        // The opened data is kept so cleanup can close it. If open throws, the field keeps its old
        // value, which is null on a first load.
        data = opener.open(file);
      } catch (FileNotFoundException e) {
        Log.isLoggable("FileLoader", Log.DEBUG);
        callback.onLoadFailed(e);
        return;
      }
      // This call sits outside the try, so an exception thrown by the callback is never reported
      // as a load failure.
      callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
      // Null when open failed or never ran. IOException from close is swallowed so cleanup never
      // throws.
      if (data != null) {
        try {
          opener.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    /**
     * Open runs synchronously inside loadData, so no work is left for cancel to stop.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    @NonNull
    public Class<Data> getDataClass() {
      return opener.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  /**
   * Fetches {@link InputStream}s for files.
   */
  public static class InputStreamFactory extends FileLoaderFactory<InputStream> {
    public InputStreamFactory() {
      super(new FileOpener<InputStream>() {
        @Override
        public void close(InputStream inputStream) throws IOException {
          inputStream.close();
        }

        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }

        @Override
        public InputStream open(File file) throws FileNotFoundException {
          return new FileInputStream(file);
        }
      });
    }
  }

  /**
   * Fetches {@link ParcelFileDescriptor}s for files.
   */
  public static class ParcelFileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {
    public ParcelFileDescriptorFactory() {
      super(new FileOpener<ParcelFileDescriptor>() {
        @Override
        public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
          parcelFileDescriptor.close();
        }

        @Override
        public Class<ParcelFileDescriptor> getDataClass() {
          return ParcelFileDescriptor.class;
        }

        @Override
        public ParcelFileDescriptor open(File file) throws FileNotFoundException {
          // Read-only: the file is never opened for writing through this loader.
          return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
      });
    }
  }

  /**
   * Factory for producing {@link FileLoader FileLoaders} from {@link File File}s to
   * inputs of the given data class.
   *
   * @param <Data> The data type used to decode files.
   */
  public static class FileLoaderFactory<Data>
      implements ModelLoaderFactory<File, Data> {
    private final FileOpener<Data> opener;

    public FileLoaderFactory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    @Override
    public final ModelLoader<File, Data> build(MultiModelLoaderFactory multiFactory) {
      // Each build returns a new loader sharing the same opener; multiFactory is not used.
      return new FileLoader<>(opener);
    }

    @Override
    public final void teardown() {
      // Do nothing.
    }
  }

}
