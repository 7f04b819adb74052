package com.mathworks.installagent.workflow;

import com.mathworks.installwizard.command.InstallCommandStepFactory;
import com.mathworks.wizard.Step;
import com.mathworks.wizard.Workflow;
import com.mathworks.wizard.ui.panels.PanelStepBuilder;
import com.mathworks.wizard.workflow.Condition;

import java.util.ArrayList;
import java.util.List;

/**
 * A workflow whose steps construct adds, in order, when the wizard asks for them. No workflow
 * follows unless a subclass names one.
 */
public abstract class AbstractSimpleInstallWorkflow implements Workflow {
   private final InstallCommandStepFactory stepFactory;
   private final List<Step> steps = new ArrayList<Step>();

   protected AbstractSimpleInstallWorkflow(InstallCommandStepFactory stepFactory) {
      this.stepFactory = stepFactory;
   }

   protected abstract void construct(PanelStepBuilder builder, InstallCommandStepFactory factory);

   public final List<Step> getSteps(PanelStepBuilder builder) {
      this.steps.clear();
      this.construct(builder, this.stepFactory);
      return new ArrayList<Step>(this.steps);
   }

   public Workflow getNextWorkflow() {
      return null;
   }

   protected final void addStep(Step step) {
      this.steps.add(step);
   }

   /**
    * The steps are skipped when the condition does not hold at the moment they are reached.
    */
   protected final void addConditionalSteps(final Condition condition, Step[] conditionalSteps) {
      for (final Step step : conditionalSteps) {
         this.steps.add(() -> !condition.isSatisfied() || step.forward());
      }
   }
}
