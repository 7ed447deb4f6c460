// Stand-in for Branch (deep-link service): the error a session start may report; this stand-in
// reports none.
package io.branch.referral;

public class BranchError {
}
