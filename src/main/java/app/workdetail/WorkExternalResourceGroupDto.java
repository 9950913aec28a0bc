package app.workdetail;

/**
 * A group of WorkExternalResourcesDto.groups. No version reads a member of it: WorkDetailKt walks the groups only to
 * find none (the shrinker kept no group class).
 */
public final class WorkExternalResourceGroupDto {
}
