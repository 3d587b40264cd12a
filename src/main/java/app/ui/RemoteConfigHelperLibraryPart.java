// Library code that the shrinker folded into RemoteConfigHelper.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 110-118: FirebaseRemoteConfig.setDefaultsAsync's defaults snapshot.
        try {
            SnapshotBuilder builder = ConfigSnapshot.builder();
            builder.configsJson = new JSONObject(defaults);
            ConfigSnapshot snapshot = builder.build();
            remoteConfig.defaultsCache.put(snapshot).onSuccessTask(SameThreadExecutor.INSTANCE, new ValueSupplierTask(17));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

// First commit lines 121-174: FirebaseRemoteConfig.getBoolean / getString (ConfigGetParameterHandler), inlined.
    /**
     * An activated value is used only if it matches the true or false pattern; otherwise the
     * default is tried. Listeners are notified only for activated values.
     */
    public static final boolean getBoolean(RemoteConfigKey value) {
        RemoteConfigClient remoteConfig = FormatUtils.remoteConfig();
        String valor = value.getValor();
        ParameterReader reader = remoteConfig.parameterReader;
        ConfigCache activatedCache = reader.activatedCache;
        String activatedValue = ParameterReader.readValue(activatedCache, valor);
        Pattern falsePattern = ParameterReader.FALSE_PATTERN;
        Pattern truePattern = ParameterReader.TRUE_PATTERN;
        if (activatedValue != null) {
            if (truePattern.matcher(activatedValue).matches()) {
                reader.notifyListeners(activatedCache.current(), valor);
                return true;
            }
            if (falsePattern.matcher(activatedValue).matches()) {
                reader.notifyListeners(activatedCache.current(), valor);
                return false;
            }
        }
        String defaultValue = ParameterReader.readValue(reader.defaultsCache, valor);
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true;
            }
            if (falsePattern.matcher(defaultValue).matches()) {
                return false;
            }
        }
        // A key with no usable value in either cache is logged and reads as false.
        ParameterReader.logMissing(valor, "Boolean");
        return false;
    }

    public static String getString(RemoteConfigKey value) {
        RemoteConfigClient remoteConfig = FormatUtils.remoteConfig();
        String valor = value.getValor();
        ParameterReader reader = remoteConfig.parameterReader;
        ConfigCache activatedCache = reader.activatedCache;
        String activatedValue = ParameterReader.readValue(activatedCache, valor);
        // Any non-null activated value wins, including an empty one.
        if (activatedValue != null) {
            reader.notifyListeners(activatedCache.current(), valor);
            return activatedValue;
        }
        String defaultValue = ParameterReader.readValue(reader.defaultsCache, valor);
        if (defaultValue == null) {
            // A key missing from both caches is logged and returns "".
            ParameterReader.logMissing(valor, "String");
            return "";
        }
        return defaultValue;
