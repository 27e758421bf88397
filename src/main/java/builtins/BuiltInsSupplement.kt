/*
 * Declares a marker interface that extends K without adding any members.
 */
package builtins

import ea.K

interface BuiltInsSupplement : K
