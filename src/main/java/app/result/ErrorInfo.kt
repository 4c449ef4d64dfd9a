package app.result

/** Why the premium screen shows no active plan (StateUpdateAction). */
abstract class ErrorInfo
