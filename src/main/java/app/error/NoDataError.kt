package app.error

import app.result.ErrorInfo

/** The server knows no paid plan of the account. */
data object NoDataError : ErrorInfo()
