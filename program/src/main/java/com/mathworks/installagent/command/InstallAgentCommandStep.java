package com.mathworks.installagent.command;

import com.mathworks.wizard.Step;

/**
 * A wizard step whose going forward is forwardVisitStep().
 */
abstract class InstallAgentCommandStep implements Step {

	@Override
	public final boolean forward() {
		return forwardVisitStep();
	}

	/**
	 * @return false to refuse going forward
	 */
	abstract boolean forwardVisitStep();
}
