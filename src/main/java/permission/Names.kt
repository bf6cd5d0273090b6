package permission

/** The activity-result contract that asks for one permission, under the name the code uses. */
typealias PermissionRequestContract = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
