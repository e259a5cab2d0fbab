/*
 * Immutable value object holding the device and app details that the AndroidClientInfo base type
 * exposes through getters, filled in through the nested Builder. Callers set any subset of the
 * twelve fields on Builder and call build, which passes the current values into a new instance;
 * fields never set stay null. equals compares against any AndroidClientInfo through its getters,
 * and hashCode folds the same twelve fields in the same order, treating null as 0.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;

/**
 * Only Builder.build creates instances, since the constructor is private; no field is checked, so
 * every value may be null.
 */
final class AndroidClientInfo2 extends AndroidClientInfo {
  /**
   * Boxed Integer rather than int, so an unset SDK version stays null; equals tells null apart
   * from 0, though both hash to 0.
   */
  private final Integer sdkVersion;
  private final String model;
  private final String hardware;
  private final String device;
  private final String product;
  private final String osBuild;
  private final String manufacturer;
  private final String fingerprint;
  private final String locale;
  private final String country;
  private final String mccMnc;
  private final String applicationBuild;

  /**
   * Stores the arguments as given, without checks; argument order must match the call in
   * Builder.build, because eleven parameters are Strings and a swap would still compile.
   */
  private AndroidClientInfo2(
      Integer sdkVersion,
      String model,
      String hardware,
      String device,
      String product,
      String osBuild,
      String manufacturer,
      String fingerprint,
      String locale,
      String country,
      String mccMnc,
      String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public Integer getSdkVersion() {
    return sdkVersion;
  }

  @Override
  public String getModel() {
    return model;
  }

  @Override
  public String getHardware() {
    return hardware;
  }

  @Override
  public String getDevice() {
    return device;
  }

  @Override
  public String getProduct() {
    return product;
  }

  @Override
  public String getOsBuild() {
    return osBuild;
  }

  @Override
  public String getManufacturer() {
    return manufacturer;
  }

  @Override
  public String getFingerprint() {
    return fingerprint;
  }

  @Override
  public String getLocale() {
    return locale;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getMccMnc() {
    return mccMnc;
  }

  @Override
  public String getApplicationBuild() {
    return applicationBuild;
  }

  @Override
  public String toString() {
    // Null fields appear as the text null, so a builder given only a model yields sdkVersion=null,
    // model=<that value>, and so on for the rest.
    return "AndroidClientInfo{"
        + "sdkVersion=" + sdkVersion
        + ", model=" + model
        + ", hardware=" + hardware
        + ", device=" + device
        + ", product=" + product
        + ", osBuild=" + osBuild
        + ", manufacturer=" + manufacturer
        + ", fingerprint=" + fingerprint
        + ", locale=" + locale
        + ", country=" + country
        + ", mccMnc=" + mccMnc
        + ", applicationBuild=" + applicationBuild
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the twelve field comparisons.
    if (o == this) {
      return true;
    }
    // Any AndroidClientInfo can compare equal, not just this class, because the other side is read
    // only through its getters; null or any other type gives false.
    if (o instanceof AndroidClientInfo) {
      AndroidClientInfo that = (AndroidClientInfo) o;
      // Each field pair matches when both are null or equals holds; the && chain stops at the
      // first mismatch.
      return ((this.sdkVersion == null) ? (that.getSdkVersion() == null) : this.sdkVersion.equals(that.getSdkVersion()))
          && ((this.model == null) ? (that.getModel() == null) : this.model.equals(that.getModel()))
          && ((this.hardware == null) ? (that.getHardware() == null) : this.hardware.equals(that.getHardware()))
          && ((this.device == null) ? (that.getDevice() == null) : this.device.equals(that.getDevice()))
          && ((this.product == null) ? (that.getProduct() == null) : this.product.equals(that.getProduct()))
          && ((this.osBuild == null) ? (that.getOsBuild() == null) : this.osBuild.equals(that.getOsBuild()))
          && ((this.manufacturer == null) ? (that.getManufacturer() == null) : this.manufacturer.equals(that.getManufacturer()))
          && ((this.fingerprint == null) ? (that.getFingerprint() == null) : this.fingerprint.equals(that.getFingerprint()))
          && ((this.locale == null) ? (that.getLocale() == null) : this.locale.equals(that.getLocale()))
          && ((this.country == null) ? (that.getCountry() == null) : this.country.equals(that.getCountry()))
          && ((this.mccMnc == null) ? (that.getMccMnc() == null) : this.mccMnc.equals(that.getMccMnc()))
          && ((this.applicationBuild == null) ? (that.getApplicationBuild() == null) : this.applicationBuild.equals(that.getApplicationBuild()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's hash (0 for null), letting int overflow wrap. With sdkVersion 30 the first step
    // gives 1 * 1000003 = 1000003, then 1000003 ^ 30 = 1000029. Because the order is fixed,
    // swapping the values of two fields generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
    h *= 1000003;
    h ^= (model == null) ? 0 : model.hashCode();
    h *= 1000003;
    h ^= (hardware == null) ? 0 : hardware.hashCode();
    h *= 1000003;
    h ^= (device == null) ? 0 : device.hashCode();
    h *= 1000003;
    h ^= (product == null) ? 0 : product.hashCode();
    h *= 1000003;
    h ^= (osBuild == null) ? 0 : osBuild.hashCode();
    h *= 1000003;
    h ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
    h *= 1000003;
    h ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : locale.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
    h *= 1000003;
    h ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
    return h;
  }

  /**
   * Mutable collector with no required fields: each setter overwrites the previous value and
   * returns the same builder for chaining, and build can be called more than once, each call
   * making a separate instance from the values held at that moment.
   */
  static final class Builder extends AndroidClientInfo.Builder {
    private Integer sdkVersion;
    private String model;
    private String hardware;
    private String device;
    private String product;
    private String osBuild;
    private String manufacturer;
    private String fingerprint;
    private String locale;
    private String country;
    private String mccMnc;
    private String applicationBuild;

    @Override
    public AndroidClientInfo.Builder setSdkVersion(Integer sdkVersion) {
      this.sdkVersion = sdkVersion;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setModel(String model) {
      this.model = model;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setHardware(String hardware) {
      this.hardware = hardware;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setDevice(String device) {
      this.device = device;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setProduct(String product) {
      this.product = product;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setOsBuild(String osBuild) {
      this.osBuild = osBuild;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setManufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setFingerprint(String fingerprint) {
      this.fingerprint = fingerprint;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setLocale(String locale) {
      this.locale = locale;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setCountry(String country) {
      this.country = country;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setMccMnc(String mccMnc) {
      this.mccMnc = mccMnc;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setApplicationBuild(String applicationBuild) {
      this.applicationBuild = applicationBuild;
      return this;
    }

    @Override
    public AndroidClientInfo build() {
      // Arguments follow the constructor's parameter order; setter calls made after this return do
      // not change the instance already built.
      return new AndroidClientInfo2(
          sdkVersion,
          model,
          hardware,
          device,
          product,
          osBuild,
          manufacturer,
          fingerprint,
          locale,
          country,
          mccMnc,
          applicationBuild);
    }
  }

}
