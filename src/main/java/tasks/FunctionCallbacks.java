package tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.gson.Gson;

import java.util.List;

import app.ui.ErrorUtils;
import br.com.ralsano.pedemenuapp.controller.ComplementosProdutoItemTypeToken;
import br.com.ralsano.pedemenuapp.controller.ComplementosProdutoTypeToken;

/**
 * Callbacks of the product-complements call: kind 5 reads the callable's answer as the list of
 * complements (through a Gson round trip); kind 6 records a failure. Kinds 7 and 8 do the same for
 * the call of one complement's items.
 */
public final class FunctionCallbacks implements Continuation<HttpsCallableResult, List>, OnFailureListener {
    public final int kind;

    public FunctionCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public List then(@NonNull Task<HttpsCallableResult> task) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(task.getResult().getData()), kind == 7 ? new ComplementosProdutoItemTypeToken().getType() : new ComplementosProdutoTypeToken().getType());
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        ErrorUtils.recordException(kind == 8 ? "call-produtosComplementosItens-getItensByComplementoProduto" : "call-produtosComplementos-getComplementosByProduto", e);
    }
}
