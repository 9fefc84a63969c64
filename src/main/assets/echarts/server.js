// The app's server, where the pages read the user's records: the addresses ApiService (api) and
// HttpUtils (backend) use by default. A page bundled with the app can't be changed at run time, so
// these stay the defaults.
var SERVER = {api: 'https://release.server.example:8880/', backend: 'https://release.backend.example:8880/'};
