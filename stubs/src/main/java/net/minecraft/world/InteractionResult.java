// Stand-in for the host: Minecraft interaction result
package net.minecraft.world;

public interface InteractionResult {
	Success SUCCESS = new Success(true);
	/**
	 * Equal to SUCCESS here, while Minecraft's version swings from the server.
	 */
	Success SUCCESS_SERVER = new Success(true);
	Success CONSUME = new Success(false);
	Fail FAIL = new Fail();
	Pass PASS = new Pass();
	TryEmptyHandInteraction TRY_WITH_EMPTY_HAND = new TryEmptyHandInteraction();

	default boolean consumesAction() {
		return false;
	}

	record Success(boolean swings) implements InteractionResult {
		@Override
		public boolean consumesAction() {
			return true;
		}
	}

	record Fail() implements InteractionResult {
	}

	record Pass() implements InteractionResult {
	}

	record TryEmptyHandInteraction() implements InteractionResult {
	}
}
