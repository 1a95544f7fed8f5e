package config

/** The path code whose conf.json is fetched, by the value of R.string.bft. */
val hKeys: Map<String, String> = mapOf("release" to "am")
