/*
 * Wraps the two server login calls of AccountLoginNao. Each builds its request body from the given
 * id and appId, runs the Nao call inside resultOf and returns the outcome as a Result of
 * AccountLoginWithPurchase. accountOperations is public so the caller can reach account creation
 * through the same object.
 */
package loginusecases

import com.welvotor.learngujaratigrammar.features.data.source.server.AccountLoginNao
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLoginWithPurchase
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.GetMakeLoginByAccountIdReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.GetMakeLoginByEmailIdReqBody
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.resultOf

/**
 * Server login by e-mail or by user id; a 404 ApiFailure means no such account (the caller then
 * creates it through [accountOperations]).
 */
class AccountLoginUseCases(
    private val accountLoginNao: AccountLoginNao,
    val accountOperations: AccountOperationUseCases
) {
    /**
     * Puts the e-mail and the app id into a GetMakeLoginByEmailIdReqBody and suspends until the
     * call ends.
     */
    suspend fun makeLoginByEmailId(emailId: String, appId: Int): Result<AccountLoginWithPurchase> =
        resultOf { accountLoginNao.makeLoginByEmailId(GetMakeLoginByEmailIdReqBody(emailId, appId)) }

    /**
     * Works the same way, but the account is found by its numeric userId.
     */
    suspend fun makeLoginByAccountId(userId: Long, appId: Int): Result<AccountLoginWithPurchase> =
        resultOf { accountLoginNao.makeLoginByAccountId(GetMakeLoginByAccountIdReqBody(userId, appId)) }
}
