package g10per.soul_path.mixin;

import g10per.soul_path.client.MazeGameScreen;
import g10per.soul_path.client.SoulPathClient;

import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class LocalPlayerMixin {
    /**
     * Intercepta o método respawn() do jogador local:
     * - Se o jogador estiver marcado como "pendingRespawn" e NÃO completou o labirinto,
     *   MantÉM o jogador morto e abre a tela de jogo (sem player.respawn()).
     * - Se completou, prossegue normalmente.
     */
    @Inject(method = "respawn", at = @At("HEAD"), cancellable = true)
    private void soulPath$onRespawn(CallbackInfo ci) {
        // The double cast lets this mixin treat its own instance as the target class.
        class_746 self = (class_746)(Object)this;

        // When this check or the completion check fails, nothing is cancelled and the original
        // respawn runs.
        if (SoulPathClient.isPendingRespawn(self.method_5667())) {
            // Challenge ativo: manter morto. Abrir o labirinto para o jogador resolver.
            if (!SoulPathClient.isMazeCompleted()) {
                ci.cancel(); // impede player.respawn() de ser chamado
                // The maze screen opens only together with the cancel, so the player stays dead
                // while solving it.
                class_310.method_1551().method_1507(new MazeGameScreen(self.method_5667()));
            }
            // Se completou, deixa seguir normalmente
        }
    }
}
